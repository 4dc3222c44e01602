package com.telvodex.gssmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Layout rules of the screens: the title bar's action text and the map tab's search list. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    private static View inflate(String layout) {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(c).inflate(c.getResources().getIdentifier(layout, "layout", c.getPackageName()), null);
    }

    /** Measures and lays out a screen at the default 320x470 size. */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
    }

    /** Where the code hides the title bar's icon, its action text must stay at the right edge, not on the back arrow. */
    @Test
    public void actionTextStaysAtTheRightEdgeWhenTheTitleIconIsGone() throws Exception {
        int checked = 0;
        for (File f : new File("src/main/res/layout").listFiles()) {
            String xml = new String(Files.readAllBytes(f.toPath()), "UTF-8");
            if (!xml.contains("@+id/title_img_right") || !xml.contains("@+id/title_text_right")) continue;
            View root = inflate(f.getName().replace(".xml", ""));
            root.findViewById(R.id.title_img_right).setVisibility(View.GONE);
            TextView action = root.findViewById(R.id.title_text_right);
            action.setText("新增");
            action.setVisibility(View.VISIBLE);
            layOut(root);
            assertEquals(f.getName(), ((View) action.getParent()).getWidth(), action.getRight());
            checked++;
        }
        assertTrue(checked >= 55);
    }

    /**
     * The search results cover the map, so they are drawn after (above) the locate and map-type buttons,
     * and a long list ends above the 展开菜单 bar so that its last row can be scrolled into view.
     */
    @Test
    public void mapSearchListIsDrawnAboveTheMapButtonsAndEndsAboveTheMenuBar() {
        View root = inflate("activity_map_fragment");
        ListView list = root.findViewById(R.id.list);
        ViewGroup frame = (ViewGroup) list.getParent();
        assertTrue(frame.indexOfChild(list) > frame.indexOfChild(root.findViewById(R.id.img_type)));
        assertTrue(frame.indexOfChild(list) > frame.indexOfChild(root.findViewById(R.id.img_location)));

        String[] rows = new String[40];
        Arrays.fill(rows, "张三|一组");
        list.setAdapter(new ArrayAdapter<>(root.getContext(), android.R.layout.simple_list_item_1, rows));
        list.setVisibility(View.VISIBLE);
        layOut(root);
        assertTrue(list.getBottom() + " > " + root.findViewById(R.id.relFold).getTop(),
                list.getBottom() <= root.findViewById(R.id.relFold).getTop());
    }
}
