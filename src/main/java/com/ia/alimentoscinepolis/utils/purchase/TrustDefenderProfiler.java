/*
 * Runs a device-profiling session through the ThreatMetrix SDK and hands a fingerprint to a
 * listener. doProfile sets up the SDK singleton with the org id and context. It then builds a
 * session id from the merchant id, cinema id, start of the session id and the current time, and
 * starts profiling with a CompletionNotifier. On an OK status the notifier removes the merchant id
 * from the returned session id and passes the rest to onProfilerOk; any other status calls
 * onProfilerError. After the short constructor, the setters must supply the ids before doProfile
 * runs.
 */
package com.ia.alimentoscinepolis.utils.purchase;

import android.content.Context;

import com.ia.alimentoscinepolis.R;
import com.lexisnexisrisk.threatmetrix.TMXConfig;
import com.lexisnexisrisk.threatmetrix.TMXEndNotifier;
import com.lexisnexisrisk.threatmetrix.TMXProfiling;
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle;
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions;
import com.lexisnexisrisk.threatmetrix.TMXStatusCode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TrustDefenderProfiler {

    /**
     * onProfilerOk gets the session id returned by the SDK with every occurrence of the merchant
     * id removed.
     */
    public interface TrustDefenderProfilerListener {
        void onProfilerOk(String fingerprint);

        void onProfilerError();
    }

    private String idSesion;
    private String cinemaIdVista;
    private String merchantId;
    private String cybersourceFingerprint;
    private String fingerprint;
    private TMXProfiling profile;
    private Context context;
    private String orgId;
    private TrustDefenderProfilerListener listener;

    public void cancel() {
    }

    public TrustDefenderProfiler(Context context, TrustDefenderProfilerListener listener) {
        this.context = context;
        this.idSesion = idSesion;
        this.listener = listener;
    }

    public TrustDefenderProfiler(Context context, TrustDefenderProfilerListener listener, String idSesion, String cinemaIdVista, String merchantId, String orgId) {
        this.context = context;
        this.idSesion = idSesion;
        this.cinemaIdVista = cinemaIdVista;
        this.merchantId = merchantId;
        this.orgId = orgId;
        this.listener = listener;
    }

    public void doProfile() {
        // Default org id when none was set
        String profileOrgId = orgId == null ? "YOUR_ORG_ID" : orgId;
        // The singleton is initialized again on each doProfile call, using the current org id and
        // context.
        TMXConfig config = new TMXConfig().setOrgId(profileOrgId).setFPServer("h.online-metrix.net").setContext(context);
        TMXProfiling.getInstance().init(config);
        fingerprint = getFingerprintCybersourceSessionId(idSesion);
        TMXProfilingOptions tmxOpts = new TMXProfilingOptions().setCustomAttributes(null);
        tmxOpts.setSessionID(fingerprint);
        TMXProfiling.getInstance().profile(tmxOpts, new CompletionNotifier());
        // An empty value marks that no result has been reported yet, and complete checks for it.
        // Only the first OK result after this reset reaches the listener.
        cybersourceFingerprint = "";
    }

    private class CompletionNotifier implements TMXEndNotifier {

        @Override
        public void complete(TMXProfilingHandle.Result result) {
            if (result.getStatus() == TMXStatusCode.TMX_OK) {
                if (cybersourceFingerprint.isEmpty()) {
                    cybersourceFingerprint = result.getSessionID();
                    // A null merchant id becomes "", and replace("", "") leaves the string
                    // unchanged. A null session id is reported as "". For example, merchant "m1"
                    // and session "m1abc" give "abc".
                    cybersourceFingerprint = cybersourceFingerprint != null ? cybersourceFingerprint.replace(merchantId != null ? merchantId : "", "") : "";
                    listener.onProfilerOk(cybersourceFingerprint);
                }
            } else {
                listener.onProfilerError();
            }
        }
    }

    /**
     * The format arguments are, in order: the merchant id (empty if null), the cinema id, the
     * first ten characters of the session id, and the current time. The time uses the pattern and
     * language/country locale read from string resources.
     */
    private String getFingerprintCybersourceSessionId(String idSesionVista) {
        Calendar ahora = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(context.getString(R.string.formateador), new Locale(context.getString(R.string.es), context.getString(R.string._ES)));

        return String.format(context.getString(R.string.format_fingerprint_v2),
                merchantId != null ? merchantId : "",
                cinemaIdVista,
                idSesionVista != null ? idSesion.subSequence(0, 10).toString() : "",
                df.format(ahora.getTime()));
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public void setCinemaIdVista(String cinemaIdVista) {
        this.cinemaIdVista = cinemaIdVista;
    }

    public void setMerchantId(String merchantId) {
        // Null is stored as "" so that formatting and replacing in the session id never see null.
        this.merchantId = merchantId != null ? merchantId : "";
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
