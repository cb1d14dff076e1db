package apiclient;

/** A client of a remote API. */
public interface ApiClient {
}
