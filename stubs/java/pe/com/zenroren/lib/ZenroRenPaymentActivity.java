// Stand-in for the missing parts of the ZenroRen payment SDK (pe.com.zenroren, not served): the SDK's payment screen. It takes no
// payment: started, it finishes at once with RESULT_CANCELED. The one way to end it paid (RESULT_OK) is the public static switch
// testPaymentApproved, which only tests may set.
package pe.com.zenroren.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class ZenroRenPaymentActivity extends Activity {

    /**
     * For tests only: true makes the payment screen end paid.
     */
    public static volatile boolean testPaymentApproved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(testPaymentApproved ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
