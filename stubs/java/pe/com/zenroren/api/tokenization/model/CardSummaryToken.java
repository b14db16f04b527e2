// Stand-in for the missing parts of the ZenroRen payment SDK (pe.com.zenroren, not served): a card the tokenization service keeps.
package pe.com.zenroren.api.tokenization.model;

public class CardSummaryToken {

    private String alias;
    private String last4Digits;

    public String getAlias() {
        return alias;
    }

    public String getLast4Digits() {
        return last4Digits;
    }
}
