package io.sentry;

import endpoint.EndpointDetails;

public interface ITransportFactory {
    io.sentry.transport.f_2 o(A1_2 options, EndpointDetails details);
}
