#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, android-resources): makes R for the app and
# for every library with resources, and the resource apk, with Debian's aapt; unpacks the AARs that
# Maven copied to target/aars and target/test-aars and puts their classes on the class paths; writes
# the file through which Robolectric finds the app.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-classes" "$target/test-classes/com/android/tools"
rm -rf "$target/aar-res" "$target/aar"
res_args=()
packages=()
for file in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  [ -f "$file" ] || continue
  name=$(basename "$file" .aar)
  aar="$target/aar/$name"
  mkdir -p "$aar"
  unzip -qo "$file" -d "$aar"
  case "$file" in */test-aars/*) classes=test-classes ;; *) classes=aar-classes ;; esac
  if [ -f "$aar/classes.jar" ]; then
    unzip -qo "$aar/classes.jar" -d "$target/$classes"
  fi
  if [ "$classes" = aar-classes ] && [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then
    mkdir -p "$target/aar-res"
    cp -r "$aar/res" "$target/aar-res/$name"
    # aapt v1 does not know the AAPT2 form <id name="x"/>.
    { grep -rl '<id name=' "$target/aar-res/$name" || true; } | xargs -r sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'
    res_args+=(-S "$target/aar-res/$name")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
cp -r "$target/aar-classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/included" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.bravelix.vpnmaster
PROPS
