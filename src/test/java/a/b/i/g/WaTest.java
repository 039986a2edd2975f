/*
 * Robolectric tests that build lists of j.b_2 records through the shared j's a method, pass them
 * to new wa(helper).a, and check two things: with the test's own apply replay, that the rewritten
 * list still turns the items 0 to 9 into the same end state, and with describe, the exact records
 * left, in order. Two tests also check which record objects come back from the next helper.a call.
 */
package a.b.i.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaTest {
    /**
     * One shared j across the whole test, so a record handed back by a later helper.a call can be
     * compared by identity with one from an earlier list.
     */
    private final j helper = new j();

    /**
     * Takes the values three at a time, as a, b and d of each record, so 8 5 2 then 1 3 2 are two
     * records; a count not divisible by three throws ArrayIndexOutOfBoundsException, and only kind
     * 4 gets the payload p.
     */
    private List<j.b_2> ops(int... values) {
        List<j.b_2> list = new ArrayList<>();
        for (int n = 0; n < values.length; n += 3) {
            list.add(helper.a(values[n], values[n + 1], values[n + 2], values[n] == 4 ? "p" : null));
        }
        return list;
    }

    // Applies the ops to the items "0".."9" the way an adapter would.
    private static List<String> apply(List<j.b_2> list) {
        List<String> items = new ArrayList<>();
        for (int n = 0; n < 10; n++) {
            items.add("" + n);
        }
        for (j.b_2 op : list) {
            // For kinds other than 8 the loop runs d times: an insert or remove at a fixed b
            // repeats in place, and an update walks b to b+d-1; kind 8 skips the loop entirely.
            for (int n = 0; n < op.d && op.a != 8; n++) {
                if (op.a == 1) {
                    items.add(op.b, "+");
                } else if (op.a == 2) {
                    items.remove(op.b);
                } else {
                    // Any kind other than 1, 2 and 8 counts as an update; without a payload the
                    // text null is appended, which still marks the item as changed.
                    items.set(op.b + n, items.get(op.b + n) + op.c);
                }
            }
            if (op.a == 8) {
                // Kind 8 moves one item, with d as the target index after the source has been
                // removed, which is how List.add sees it.
                items.add(op.d, items.remove(op.b));
            }
        }
        return items;
    }

    private static List<String> describe(List<j.b_2> list) {
        List<String> result = new ArrayList<>();
        for (j.b_2 op : list) {
            // Gives text such as 1 2 2 for kind, b and d, with the payload added only when
            // present, as in 4 2 1 p.
            result.add(op.a + " " + op.b + " " + op.d + (op.c == null ? "" : " " + op.c));
        }
        return result;
    }

    // Reorders the list and checks that the adapter ends up with the same items.
    private List<String> reorder(List<j.b_2> list) {
        // The expected end state is taken before the call, because the list is rewritten in place;
        // matching the replay before and after shows the rewrite keeps the final items.
        List<String> items = apply(list);
        new wa(helper).a(list);
        assertEquals(items, apply(list));
        return describe(list);
    }

    @Test
    public void addAfterMoveGoesFirst() {
        // 0 1 5 2 3 4 6.. then + + at 3: the add lands between 1 and 2 of the original (position 2),
        // pushing the moved 5 from 5 to 7.
        assertEquals(Arrays.asList("1 2 2", "8 7 2"), reorder(ops(8, 5, 2, 1, 3, 2)));
    }

    @Test
    public void removeAroundMoveSourceIsSplit() {
        // Move 3 to 7 gives 0 1 2 4 5 6 7 3 8 9; removing 2 at 2 takes items 2 and 4, either side of
        // the moved 3: remove 4 first, then 2, leaving 0 1 3 5 6 7 8 9, where 3 moves from 2 to 5.
        assertEquals(Arrays.asList("2 4 1", "2 2 1", "8 2 5"), reorder(ops(8, 3, 7, 2, 2, 2)));
    }

    @Test
    public void removeThatRevertsMoveDropsIt() {
        // Move 3 to 7 gives 0 1 2 4 5 6 7 3 8 9; removing 4 at 3 takes 4..7 and leaves 3 in place.
        List<j.b_2> list = ops(8, 3, 7, 2, 3, 4);
        j.b_2 move = list.get(0);
        assertEquals(Arrays.asList("2 4 4"), reorder(list));
        // Once the move is dropped, the next helper.a is expected to hand back that very record.
        assertSame(move, helper.a(1, 0, 1, null));

        // With f set the same reorder happens, but the dropped record is expected not to come back
        // from helper.a.
        helper.f = true;
        list = ops(8, 3, 7, 2, 3, 4);
        move = list.get(0);
        assertEquals(Arrays.asList("2 4 4"), reorder(list));
        assertNotSame(move, helper.a(1, 0, 1, null));
    }

    @Test
    public void updateOverMoveTargetIsSplit() {
        // Move 2 to 6 gives 0 1 3 4 5 6 2 7 8 9; updating 3 at 5 touches 6, 2 and 7: the moved 2 by
        // itself at 2, then 6 and 7 at 6, both with the payload.
        assertEquals(Arrays.asList("4 2 1 p", "4 6 2 p", "8 2 6"), reorder(ops(8, 2, 6, 4, 5, 3)));
    }

    @Test
    public void trailingMoveIsLeftAlone() {
        // A move already at the end has nothing after it, so both the text and the list itself are
        // expected unchanged.
        List<j.b_2> list = ops(2, 1, 2, 8, 0, 4);
        List<j.b_2> before = new ArrayList<>(list);
        assertEquals(Arrays.asList("2 1 2", "8 0 4"), reorder(list));
        assertEquals(before, list);
    }
}
