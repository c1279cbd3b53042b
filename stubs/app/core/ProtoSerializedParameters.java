// Stand-in for the ad SDK's shaded Tink ProtoParametersSerialization: holds Tink's KeyTemplate proto.
package app.core;

import com.google.crypto.tink.proto.KeyTemplate;

public final class ProtoSerializedParameters implements SerializedParameters {
    public final KeyTemplate template;

    public ProtoSerializedParameters(KeyTemplate template) {
        this.template = template;
    }
}
