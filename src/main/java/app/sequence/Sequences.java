/*
 * Collects every element of a sequence, in order, into an ArrayList and returns what b1.a_2.r
 * gives for that list. An infinite sequence never returns.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Sequences extends SequenceBase {

    public static final List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return b1.a_2.r(arrayList);
    }
}
