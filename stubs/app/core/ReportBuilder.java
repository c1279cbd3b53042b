// Stand-in for the ad SDK's engine-load report builder.
package app.core;

public final class ReportBuilder {
    public String message;
    public boolean successful = true;

    public ReportBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ReportBuilder setSuccessful(boolean successful) {
        this.successful = successful;
        return this;
    }

    public Object build() {
        return (successful ? "success: " : "failure: ") + message;
    }
}
