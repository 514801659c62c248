// Stand-in for UMP's ConsentForm: only its OnConsentFormDismissedListener, told when the
// stand-in form closes (always with a null error).
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
