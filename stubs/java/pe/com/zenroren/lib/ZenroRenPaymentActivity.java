// Stand-in for the missing parts of the ZenroRen payment SDK (pe.com.zenroren, not served): the SDK's payment screen. It takes no
// payment: started, it finishes at once with RESULT_CANCELED. There is no way to end it paid.
package pe.com.zenroren.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class ZenroRenPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
