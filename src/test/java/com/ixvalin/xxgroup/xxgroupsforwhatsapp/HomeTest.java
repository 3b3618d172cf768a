/*
 * Checks the home grid and navigation from it through the real launch path. The grid must show 14
 * cells, each with non-empty text and an icon. A tap on a cell must start SubMainActivity with the
 * cell's position in the Position extra, and that position decides which titles the opened screen
 * lists. The opened intent is fed to SubMainActivityTest's helpers, so these tests share its
 * setup.
 */
package com.ixvalin.xxgroup.xxgroupsforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the launcher grid and opening a category from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsFourteenCellsWithNameAndIcon() throws Exception {
        Activity home = AppStart.launch();
        assertTrue(home instanceof MainActivity);
        GridView grid = (GridView) home.findViewById(R.id.gridView);
        // GridView children are only the laid-out cells, so this also asserts that all 14 fit on
        // the test screen.
        assertEquals(14, grid.getChildCount());
        for (int i = 0; i < 14; i++) {
            View cell = grid.getChildAt(i);
            assertTrue(((TextView) cell.findViewById(R.id.grid_text)).getText().length() > 0);
            assertNotNull(((ImageView) cell.findViewById(R.id.imgIcon)).getDrawable());
        }
    }

    @Test
    public void tappingCellOpensItsCategory() throws Exception {
        Activity home = AppStart.launch();
        GridView grid = (GridView) home.findViewById(R.id.gridView);
        // The click goes to relativeMain inside the cell, not to the grid item, and 13 is the last
        // cell.
        grid.getChildAt(13).findViewById(R.id.relativeMain).performClick();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SubMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(13, opened.getIntExtra("Position", -1));
        // getNextStartedActivity only records the intent, so it is opened by hand. Position 13
        // lists titles starting with "Australian girls groups 1".
        assertEquals("Australian girls groups 1", SubMainActivityTest.rowText(SubMainActivityTest.open(opened), 0));
    }

    @Test
    public void firstTitleForPositionZeroAndForNoExtra() {
        Intent intent = new Intent().putExtra("Position", 0);
        assertEquals("Local girls groups 1", SubMainActivityTest.rowText(SubMainActivityTest.open(intent), 0));
        // An intent with no Position extra lists the same titles as position 0.
        assertEquals("Local girls groups 1", SubMainActivityTest.rowText(SubMainActivityTest.open(new Intent()), 0));
    }
}
