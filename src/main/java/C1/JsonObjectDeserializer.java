package C1;

/** Turns JSON objects into maps. */
public class JsonObjectDeserializer {
}
