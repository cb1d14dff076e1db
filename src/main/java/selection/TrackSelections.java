package selection;

/** The selected track of each renderer. */
public class TrackSelections {
}
