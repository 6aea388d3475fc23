/*
 * A protobuf-lite style message with a single optional bytes field, number 1, whose presence sits
 * in bit 0x1 of bitField. It is built through BytesResponseBuilder, and the default instance is
 * given ByteString.a in the static block. Writing calls c() before emitting field 1, and only does
 * so when the presence bit is set.
 */
package cn.jpush.protocol;

import java.io.IOException;

public final class BytesResponse extends com.google.protobuf.jpush.h
{
  private BytesResponse() {}
  
  private static final BytesResponse defaultInstance = new BytesResponse();
  
  static
  {
    defaultInstance.valueBytes = com.google.protobuf.jpush.ByteString.a;
  }
  
  public static BytesResponse getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public static BytesResponseBuilder newBuilder()
  {
    return BytesResponseBuilder.create();
  }
  
  public static BytesResponseBuilder toBuilder(BytesResponse prototype)
  {
    return BytesResponseBuilder.create().mergeFrom(prototype);
  }
  
  com.google.protobuf.jpush.ByteString valueBytes;
  /**
   * Only bit 0x1 is used; getValue does not consult it, so callers should check hasValue first.
   */
  int bitField;
  
  public final boolean hasValue()
  {
    return (this.bitField & 0x1) == 1;
  }
  
  public final com.google.protobuf.jpush.ByteString getValue()
  {
    return this.valueBytes;
  }
  
  private byte memoizedIsInitialized = -1;
  
  public final boolean isInitialized()
  {
    byte b = this.memoizedIsInitialized;
    if (b != -1) {
      return b == 1;
    }
    // No field is required, so the flag only ever moves from -1 to 1 and the method always answers
    // true.
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  // Writes the set fields to the output
  @Override
  public final void a(com.google.protobuf.jpush.CodedOutputStream output)
    throws IOException
  {
    c();
    if ((this.bitField & 0x1) == 1) {
      output.writeBytes(1, this.valueBytes);
    }
  }
  
  private int memoizedSerializedSize = -1;
  
  // Serialized size, computed once and cached
  @Override
  public final int c()
  {
    // The result is stored on first use and returned unchanged afterwards, so the message must not
    // be altered once its size has been asked for.
    int cached = this.memoizedSerializedSize;
    if (cached != -1) {
      return cached;
    }
    int size = 0;
    if ((this.bitField & 0x1) == 1) {
      size += com.google.protobuf.jpush.CodedOutputStream.computeBytesSize(1, this.valueBytes);
    }
    this.memoizedSerializedSize = size;
    return size;
  }
  
  private BytesResponse(BytesResponseBuilder builder)
  {
    super((byte)0);
  }
  
  BytesResponse(BytesResponseBuilder builder, byte marker)
  {
    this(builder);
  }
}
