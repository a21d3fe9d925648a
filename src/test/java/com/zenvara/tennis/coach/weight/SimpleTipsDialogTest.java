/*
 * Shows the tips dialog on a bare activity themed with AppTheme, checks that its button shows the
 * coach_got_it text, and clicks it to see the listener called exactly once.
 */
package com.zenvara.tennis.coach.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.zenvara.tennis.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleTipsDialogTest {

    @Test
    public void gotItCallsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the theme before the dialog is built, because the dialog takes the activity's
        // theme.
        activity.setTheme(R.style.AppTheme);
        // A one-element array lets the lambda change the count, which a plain local variable
        // cannot.
        int[] clicks = {0};
        SimpleTipsDialog dialog = new SimpleTipsDialog(activity)
                .setOnOKClickListener(() -> { clicks[0]++; return kotlin.Unit.INSTANCE; });
        dialog.show();
        TextView gotIt = dialog.findViewById(R.id.tvGotIt);
        assertTrue(gotIt.isShown());
        assertEquals(activity.getString(R.string.coach_got_it), gotIt.getText().toString());
        gotIt.performClick();
        assertEquals(1, clicks[0]);
    }
}
