/*
 * Builds Envelope messages with four optional fields: name bytes, value bytes, an int code and
 * data bytes. Each field is paired with a presence bit in bitField: 0x1, 0x2, 0x4 and 0x8. Values
 * arrive through the setters, from another Envelope via mergeFrom, or from a coded stream via the
 * private stream mergeFrom, which the overridden a and b reach. buildPartial hands a snapshot to a
 * new Envelope, and build also throws m if that result is not initialized. copy, c, d and clone
 * each return a fresh builder holding the same set fields.
 */
package cn.jpush.protocol;

public final class EnvelopeBuilder extends com.google.protobuf.jpush.i
{
  static EnvelopeBuilder create()
  {
    return new EnvelopeBuilder();
  }
  
  private EnvelopeBuilder copy()
  {
    // Goes through buildPartial and mergeFrom, so only fields whose bits are set reach the new
    // builder.
    return new EnvelopeBuilder().mergeFrom(buildPartial());
  }
  
  public final Envelope build()
  {
    Envelope result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.jpush.m();
    }
    return result;
  }
  
  private int bitField;
  private int code;
  private com.google.protobuf.jpush.ByteString nameBytes = com.google.protobuf.jpush.ByteString.a;
  private com.google.protobuf.jpush.ByteString valueBytes = com.google.protobuf.jpush.ByteString.a;
  private com.google.protobuf.jpush.ByteString dataBytes = com.google.protobuf.jpush.ByteString.a;
  
  public final EnvelopeBuilder setCode(int value)
  {
    this.bitField |= 0x4;
    this.code = value;
    return this;
  }
  
  public final Envelope buildPartial()
  {
    Envelope result = new Envelope(this, (byte)0);
    int fromBits = this.bitField;
    int toBits = 0;
    // Presence bits are copied one for one, but each value is copied even when its bit is clear,
    // so unset fields carry the builder's defaults of ByteString.a or 0.
    if ((fromBits & 0x1) == 1) {
      toBits |= 1;
    }
    result.nameBytes = this.nameBytes;
    if ((fromBits & 0x2) == 2) {
      toBits |= 0x2;
    }
    result.valueBytes = this.valueBytes;
    if ((fromBits & 0x4) == 4) {
      toBits |= 0x4;
    }
    result.code = this.code;
    if ((fromBits & 0x8) == 8) {
      toBits |= 0x8;
    }
    result.dataBytes = this.dataBytes;
    result.bitField = toBits;
    return result;
  }
  
  public final EnvelopeBuilder mergeFrom(Envelope other)
  {
    // An identity check against the shared default instance skips a merge that would set nothing.
    if (other == Envelope.getDefaultInstance()) {
      return this;
    }
    // Only fields present on other overwrite this builder; fields absent there keep their current
    // values here.
    if (other.hasNameBytes()) {
      setNameBytes(other.getNameBytes());
    }
    if (other.hasValueBytes()) {
      setValueBytes(other.getValueBytes());
    }
    if (other.hasCode()) {
      setCode(other.getCode());
    }
    if (other.hasDataBytes()) {
      setDataBytes(other.getDataBytes());
    }
    return this;
  }
  
  // Reads fields until the end of input (tag 0) or an unknown field that cannot be skipped
  private EnvelopeBuilder mergeFrom(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // Each tag is the field number shifted left by 3 plus the wire type, so 10 is field 1
      // length-delimited, 24 is field 3 varint and 34 is field 4 length-delimited.
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        // Breaking out of the switch reaches the return below, which ends the loop.
        break;
      default: 
        // When skipField returns false, the loop stops and the builder is returned with whatever
        // was read up to that point.
        if (!input.skipField(tag)) {
          break;
        }
        continue;
      case 10: 
        this.bitField |= 0x1;
        this.nameBytes = input.d();
        continue;
      case 18: 
        this.bitField |= 0x2;
        this.valueBytes = input.d();
        continue;
      case 24: 
        this.bitField |= 0x4;
        this.code = input.c();
        continue;
      case 34: 
        this.bitField |= 0x8;
        this.dataBytes = input.d();
        continue;
      }
      return this;
    }
  }
  
  public final EnvelopeBuilder setNameBytes(com.google.protobuf.jpush.ByteString value)
  {
    // Null is rejected before the presence bit is touched, so a failed call leaves the builder
    // unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x1;
    this.nameBytes = value;
    return this;
  }
  
  public final EnvelopeBuilder setValueBytes(com.google.protobuf.jpush.ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x2;
    this.valueBytes = value;
    return this;
  }
  
  public final EnvelopeBuilder setDataBytes(com.google.protobuf.jpush.ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x8;
    this.dataBytes = value;
    return this;
  }
  
  @Override
  public final com.google.protobuf.jpush.l b(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
  {
    return mergeFrom(input, extensionRegistry);
  }
  
  @Override
  public final com.google.protobuf.jpush.b a(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
  {
    return mergeFrom(input, extensionRegistry);
  }
  
  @Override
  public final com.google.protobuf.jpush.i c()
  {
    return copy();
  }
  
  @Override
  public final com.google.protobuf.jpush.b d()
  {
    return copy();
  }
  
  @Override
  public final Object clone()
  {
    return copy();
  }
  
  EnvelopeBuilder() {}
}
