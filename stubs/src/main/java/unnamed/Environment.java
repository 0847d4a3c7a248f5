// Stand-in for the payment-gateway web SDK's Environment (billing stand-in): the three
// environments in the order OpenWebViewActivity picks their hosts by ordinal.
package unnamed;

public enum Environment {
    UAT("uat-payments.gateway.example"),
    PRODUCTION("payments.gateway.example"),
    SANDBOX("sandbox-payments.gateway.example");

    public final String host;

    Environment(String host) {
        this.host = host;
    }
}
