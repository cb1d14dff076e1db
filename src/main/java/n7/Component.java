package n7;

/** A component and the factory (f) that creates it. */
public class Component {
    public final ComponentFactory componentFactory;

    public Component(ComponentFactory factory) {
        componentFactory = factory;
    }
}
