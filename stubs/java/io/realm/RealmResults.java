// Stand-in for Realm's io.realm.RealmResults (Realm's native library does not load on a desktop
// JVM): a live list of a query's rows, run again whenever the store has changed since the last
// read. Iteration goes over a snapshot, so deleting while iterating skips nothing. Listeners are
// called on the Looper of the thread that added them: once an async query has loaded, and after
// every commit that changed the class.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    final String className;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private final Function<Object, E> view;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;
    private boolean loaded;
    private long version = -1;
    private List<E> rows = Collections.emptyList();

    RealmResults(RealmStore store, String className, Predicate<Object> filter, Comparator<Object> order,
                 Function<Object, E> view, boolean async) {
        this.store = store;
        this.className = className;
        this.filter = filter;
        this.order = order;
        this.view = view;
        loaded = !async;
        if (async) {
            handler = handler();
            handler.post(() -> {
                loaded = true;
                deliver();
            });
        }
    }

    /**
     * Any bump of the shared store version reruns the query on the next read, whichever thread
     * made it, and even mid-transaction. Another thread's new rows therefore show before its
     * commit, and committed changes show without waiting for this thread's Looper. Realm shows a
     * thread only committed data, refreshed on that thread's Looper.
     */
    private List<E> rows() {
        long now = store.version;
        if (loaded && now != version) {
            List<Object> found = store.find(className, filter);
            if (order != null) {
                found.sort(order);
            }
            List<E> items = new ArrayList<>(found.size());
            for (Object row : found) {
                items.add(view.apply(row));
            }
            rows = items;
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        store.checkField(className, fieldName);
        Comparator<Object> ascending = (a, b) -> compare(RealmStore.get(a, fieldName), RealmStore.get(b, fieldName));
        return new RealmResults<>(store, className, filter,
                sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending, view, false);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (handler == null) {
            handler = handler();
        }
        if (listeners.isEmpty()) {
            store.listen(this);
        }
        listeners.add(listener);
    }

    void changed() {
        handler.post(this::deliver);
    }

    private void deliver() {
        if (loaded) {
            for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
                listener.onChange(this);
            }
        }
    }

    private static Handler handler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        return new Handler(looper);
    }
}
