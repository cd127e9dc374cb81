/*
 * Abstract writable message with name, value and description strings, built either empty or copied
 * from a MessageSource; subclasses write the fields out.
 */
package cn.evvitra.ad.inland.support;

public abstract class BaseMessage implements Writable {
    public BaseMessage() {
        name = "";
        value = "";
        description = "";
    }

    public BaseMessage(MessageSource source) {
        name = source.name;
        value = source.value;
        description = source.description;
    }

    @Override
    public abstract void writeTo(ProtoWriter writer);

    public String name;
    public String value;
    public String description;
}
