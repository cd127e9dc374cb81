/*
 * Wraps an ArrayList of arbitrary objects so callers can append single items or spread arrays,
 * collections, iterables or iterators into it, then read it back as an array.
 */
package cn.evvitra.ad.inland.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {
    public final ArrayList<Object> items;

    public ObjectList(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public void add(Object item) {
        this.items.add(item);
    }

    /**
     * A null bag adds nothing and an empty array is skipped. The Collection test must precede the
     * Iterable test because every Collection is also Iterable. An Iterator is drained and left
     * exhausted, and any other type throws UnsupportedOperationException.
     */
    public void addSpread(Object bag) {
        if (bag != null) {
            if (bag instanceof Object[]) {
                Object[] array = (Object[])bag;
                if (array.length > 0) {
                    this.items.ensureCapacity(this.items.size() + array.length);
                    Collections.addAll(this.items, array);
                }
            } else {
                Iterator iterator;
                if (bag instanceof Collection) {
                    this.items.addAll((Collection)bag);
                } else {
                    if (bag instanceof Iterable) {
                        iterator = ((Iterable)bag).iterator();

                        while(iterator.hasNext()) {
                            Object item = iterator.next();
                            this.items.add(item);
                        }

                        return;
                    }

                    if (!(bag instanceof Iterator)) {
                        throw new UnsupportedOperationException("Don't know how to spread " + bag.getClass());
                    }

                    iterator = (Iterator)bag;

                    while(iterator.hasNext()) {
                        this.items.add(iterator.next());
                    }
                }
            }
        }

    }

    public int size() {
        return this.items.size();
    }

    /**
     * Follows ArrayList.toArray(T[]): a large enough target is filled and returned, otherwise a
     * new array of the target's component type is made.
     */
    public Object[] toArray(Object[] target) {
        return this.items.toArray(target);
    }
}
