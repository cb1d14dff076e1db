package collect;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** The last item; an empty list throws. */
    public static Object last(FixedList list) {
        return list.get(list.size() - 1);
    }
}
