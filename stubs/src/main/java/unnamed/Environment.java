// Stand-in for the payment-gateway web SDK's Environment (billing stand-in): the three
// environments in the order OpenWebViewActivity picks their hosts by ordinal.
package unnamed;

public enum Environment {
    UAT,
    PRODUCTION,
    SANDBOX
}
