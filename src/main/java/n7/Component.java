package n7;

/** A component and the componentFactory that creates it. */
public class Component {
    public final ComponentFactory componentFactory;

    public Component(ComponentFactory factory) {
        componentFactory = factory;
    }
}
