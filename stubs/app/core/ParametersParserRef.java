// Stand-in for the ad SDK's shaded Tink ParametersParser registration (parser and type URL).
package app.core;

public final class ParametersParserRef {
    public final ParametersParser parser;
    public final String typeUrl;

    public ParametersParserRef(ParametersParser parser, String typeUrl) {
        this.parser = parser;
        this.typeUrl = typeUrl;
    }
}
