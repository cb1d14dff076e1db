/*
 * Declares create, which builds an f_2 from options and endpoint details.
 */
package io.sentry;

import endpoint.EndpointDetails;

public interface ITransportFactory {
    io.sentry.transport.f_2 create(A1_2 options, EndpointDetails details);
}
