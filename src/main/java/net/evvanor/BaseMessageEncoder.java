package net.evvanor;

import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Adds nothing to MessageToByteEncoder; subclasses supply encode.
 */
public abstract class BaseMessageEncoder<T> extends MessageToByteEncoder<T>
{
}
