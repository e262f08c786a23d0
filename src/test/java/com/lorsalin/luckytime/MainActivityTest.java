/*
 * Robolectric checks of the sign-up screen's first state and of the order in which the request
 * button validates its input; no request reaches the network.
 */
package com.lorsalin.luckytime;

import android.Manifest;
import android.view.View;

import com.go.money.moneygo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithTheFormAndAsksForPhoneState() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Mobile, password, privacy check box, policy label and request button must all be visible
        // right after setup.
        for (int id : new int[]{R.id.ed_umob, R.id.ed_upass, R.id.checkPrivacy, R.id.lblpolicy, R.id.btn_request}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The phone-state permission request is made during setup itself, with no user action.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void requestButtonChecksTheForm() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View button = activity.findViewById(R.id.btn_request);
        // A field of only spaces counts as empty and gets the first error message.
        activity.mobileInput.setText("   ");
        button.performClick();
        assertEquals("Please Enter Mobile No", activity.mobileInput.getError().toString());
        // Nine digits fail the length check, while ten digits, as on the next attempt, pass it.
        activity.mobileInput.setText("987654321");
        button.performClick();
        assertEquals("Please Enter Valid Mobile No", activity.mobileInput.getError().toString());
        // With a valid number, the next check is the unchecked privacy box, and it reports by
        // toast, not by a field error.
        activity.mobileInput.setText("9876543210");
        button.performClick();
        assertEquals("Please Accept Privacy Policy", ShadowToast.getTextOfLatestToast());
    }
}
