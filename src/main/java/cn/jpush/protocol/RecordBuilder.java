/*
 * Builds Record messages with five optional fields: a long timestamp, name bytes, value bytes, an
 * int code and data bytes. Their presence bits are 0x1, 0x2, 0x4, 0x8 and 0x10 in bitField. Fields
 * are filled by the setters, by mergeFrom from another Record, or from a coded stream through the
 * private stream mergeFrom, which the overridden a and b call. buildPartial copies values and bits
 * into a new Record, and build also throws m if that Record is not initialized. copy, c, d and
 * clone all produce an independent builder with the same set fields.
 */
package cn.jpush.protocol;

public final class RecordBuilder extends com.google.protobuf.jpush.i
{
  static RecordBuilder create()
  {
    return new RecordBuilder();
  }
  
  private RecordBuilder copy()
  {
    // Building and then merging copies only the fields whose presence bits are set into the fresh
    // builder.
    return new RecordBuilder().mergeFrom(buildPartial());
  }
  
  public final Record build()
  {
    Record result = buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.jpush.m();
    }
    return result;
  }
  
  private int bitField;
  private long timestamp;
  private int code;
  private com.google.protobuf.jpush.ByteString nameBytes = com.google.protobuf.jpush.ByteString.a;
  private com.google.protobuf.jpush.ByteString valueBytes = com.google.protobuf.jpush.ByteString.a;
  private com.google.protobuf.jpush.ByteString dataBytes = com.google.protobuf.jpush.ByteString.a;
  
  public final RecordBuilder setCode(int value)
  {
    this.bitField |= 0x8;
    this.code = value;
    return this;
  }
  
  public final RecordBuilder setTimestamp(long value)
  {
    this.bitField |= 0x1;
    this.timestamp = value;
    return this;
  }
  
  public final Record buildPartial()
  {
    Record result = new Record(this, (byte)0);
    int fromBits = this.bitField;
    int toBits = 0;
    // Each bit is carried over unchanged, but the values are assigned unconditionally, so a field
    // that was never set still holds the builder default of 0 or ByteString.a.
    if ((fromBits & 0x1) == 1) {
      toBits |= 1;
    }
    result.timestamp = this.timestamp;
    if ((fromBits & 0x2) == 2) {
      toBits |= 0x2;
    }
    result.nameBytes = this.nameBytes;
    if ((fromBits & 0x4) == 4) {
      toBits |= 0x4;
    }
    result.valueBytes = this.valueBytes;
    if ((fromBits & 0x8) == 8) {
      toBits |= 0x8;
    }
    result.code = this.code;
    // The bit 0x10 is compared with 16, its decimal value, the same way the smaller bits are
    // compared with 1, 2, 4 and 8.
    if ((fromBits & 0x10) == 16) {
      toBits |= 0x10;
    }
    result.dataBytes = this.dataBytes;
    result.bitField = toBits;
    return result;
  }
  
  public final RecordBuilder mergeFrom(Record other)
  {
    // The merge returns early when other is the shared default instance itself, compared by
    // identity.
    if (other == Record.getDefaultInstance()) {
      return this;
    }
    // Fields are taken from other only when present there, so present fields in other win and
    // absent ones leave this builder alone.
    if (other.hasTimestamp()) {
      setTimestamp(other.getTimestamp());
    }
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
  private RecordBuilder mergeFrom(com.google.protobuf.jpush.CodedInputStream input, com.google.protobuf.jpush.ExtensionRegistryLite extensionRegistry)
  {
    while (true)
    {
      // Tags combine the field number shifted left by 3 with the wire type: 8 is field 1 varint,
      // 18 and 26 are fields 2 and 3 length-delimited, 32 is field 4 varint and 42 is field 5
      // length-delimited.
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        // Leaving the switch reaches the return that follows it and exits the loop.
        break;
      default: 
        // An unknown tag is skipped and reading continues; if skipField returns false, reading
        // stops there.
        if (!input.skipField(tag)) {
          break;
        }
        continue;
      case 8: 
        this.bitField |= 0x1;
        this.timestamp = input.b();
        continue;
      case 18: 
        this.bitField |= 0x2;
        this.nameBytes = input.d();
        continue;
      case 26: 
        this.bitField |= 0x4;
        this.valueBytes = input.d();
        continue;
      case 32: 
        this.bitField |= 0x8;
        this.code = input.c();
        continue;
      case 42: 
        this.bitField |= 0x10;
        this.dataBytes = input.d();
        continue;
      }
      return this;
    }
  }
  
  public final RecordBuilder setNameBytes(com.google.protobuf.jpush.ByteString value)
  {
    // The null check happens before the bit is set, so a rejected value does not mark the field
    // present.
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x2;
    this.nameBytes = value;
    return this;
  }
  
  public final RecordBuilder setValueBytes(com.google.protobuf.jpush.ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x4;
    this.valueBytes = value;
    return this;
  }
  
  public final RecordBuilder setDataBytes(com.google.protobuf.jpush.ByteString value)
  {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField |= 0x10;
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
  
  RecordBuilder() {}
}
