/*
 * Saves a note on the day through the note screen, then builds a second, separate instance with
 * the same start. That second instance must show the note, so the text can only come from what the
 * server stored, not from the first activity's views.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static com.talnolio.mobile.android.ServerCalls.login;
import static com.talnolio.mobile.android.ui.projectmanger.shigong.MoreWorkSetActivityTest.startFor;
import static org.junit.Assert.assertEquals;

public class WorkNoteActivityTest extends AppTestCase {

    /** The manager's note on 李小兵's day (opened from the day's board with the project and his day) is there when he opens it again. */
    @Test
    public void savedNoteShowsWhenOpenedAgain() throws IOException {
        String token = login("13800000001");
        WorkNoteActivity note = Robolectric.buildActivity(WorkNoteActivity.class, startFor(WorkNoteActivity.class, token)).setup().get();

        ((EditText) note.findViewById(R.id.edit_content)).setText("明早先清理现场");
        TextView submit = note.findViewById(R.id.tv_submit);
        // The label is asserted before the click so a screen opened in another mode fails early.
        assertEquals("提交", submit.getText().toString());
        click(submit);
        // Waiting for the finish ensures the save request completed before the second screen loads
        // the note.
        waitFor(note::isFinishing);

        // Same token and start intent as the first screen, so it loads the same day.
        WorkNoteActivity again = Robolectric.buildActivity(WorkNoteActivity.class, startFor(WorkNoteActivity.class, token)).setup().get();
        assertEquals("明早先清理现场", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
    }
}
