package collect;

import java.util.ArrayList;

/** A list of items in order. */
public class FixedList extends ArrayList<Object> {
}
