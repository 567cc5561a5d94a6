/*
 * Checks the map picker that hands back a place and a range as an AddressRuleBean. startPick opens
 * it in pick mode ("type_2" "2") with location permission granted, then lets the main looper run
 * two seconds for the location fix. Tests then choose a search tip or tap the map, type a range,
 * and press save through clickSave. Results come back with code 100 and the bean under "beans".
 * The view-mode test opens it with "type_2" "1" and string coordinates and checks where the marker
 * lands.
 */
package com.talnolio.mobile.android.ui.projectmanger.rule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.AddressRuleBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MapActivityTest extends AppTestCase {

    @Test
    public void pickedPlaceAndRangeComeBackAsTheNewAddress() {
        MapActivity map = startPick();
        ((EditText) map.findViewById(R.id.map_search)).setText("工地北门");
        ListView tips = map.findViewById(R.id.search_list);
        waitFor(() -> tips.getAdapter().getCount() > 0);
        // Clicking the first tip sets the place that save reads, so the expected latitude depends
        // on the order the search returns its tips.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        ((EditText) map.findViewById(R.id.edit_distance)).setText("300");

        clickSave(map);

        // 100 is the result code the picker sets on save, and SetAttenceRuleActivityTest feeds the
        // same code back when it fakes this picker.
        assertEquals(100, shadowOf(map).getResultCode());
        AddressRuleBean bean = (AddressRuleBean) shadowOf(map).getResultIntent().getSerializableExtra("beans");
        assertEquals("工地北门", bean.getAddress());
        assertEquals(300, bean.getDistance());
        assertEquals("39.908823", bean.getPositionLat());
    }

    @Test
    public void rangeTypedLongerThanAnIntStopsAtNineDigits() {
        MapActivity map = startPick();
        EditText distance = map.findViewById(R.id.edit_distance);
        distance.setText("");
        // Appending eleven digits in one edit leaves only the first nine, so the largest range
        // that can be typed, 999999999, stays below the int limit of 2147483647 when parsed.
        distance.getText().append("12345678901");

        assertEquals("123456789", distance.getText().toString());
    }

    @Test
    public void tappedPointAndItsAddressComeBackAsTheNewAddress() {
        MapActivity map = startPick();
        View mapView = map.findViewById(R.id.mapview);
        // A bare ACTION_UP a third of the way in from the top left stands for the tap, and the
        // looper is idled so that the marker move and address lookup it starts finish before
        // saving.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mapView.getWidth() / 3f, mapView.getHeight() / 3f, 0));
        shadowOf(Looper.getMainLooper()).idle();

        clickSave(map);

        assertEquals(100, shadowOf(map).getResultCode());
        AddressRuleBean bean = (AddressRuleBean) shadowOf(map).getResultIntent().getSerializableExtra("beans");
        // The expected address is whatever the screen shows after the tap, because it comes from
        // the lookup rather than from a fixed string.
        assertEquals(((TextView) map.findViewById(R.id.tv_address_input)).getText().toString(), bean.getAddress());
        assertEquals(map.marker.getPosition().latitude + "", bean.getPositionLat());
    }

    @Test
    public void viewModeMarksTheGivenPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // as JobInfoActivity opens it through MapActivity.startView with the project's "lat,lng"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("lat", "22.9380").putExtra("lng", "113.3840").putExtra("type_2", "1");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Two seconds of looper time let the screen place the marker from the "lat" and "lng"
        // extras.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A delta of 0 requires the coordinates to arrive exactly as parsed from the string
        // extras.
        assertEquals(22.9380, map.marker.getPosition().latitude, 0);
        assertEquals(113.3840, map.marker.getPosition().longitude, 0);
    }

    /** As SetAttenceRuleActivity opens it through MapActivity.startPick, after the location fix. */
    private static MapActivity startPick() {
        // Permission is granted before setup so the location step can run during the two-second
        // idle that follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("type_2", "2");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return map;
    }

    private static void clickSave(Activity map) {
        View bar = map.findViewById(R.id.navigationBar);
        // The save button is found by its text among the bar's touchable views rather than by id,
        // and every view that matches is clicked.
        for (View view : bar.getTouchables()) {
            if (view instanceof TextView && "保存".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        // Idling after the click makes sure the result code and intent are set before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
