package player;

/** Commands available on a player. */
public class Commands {
}
