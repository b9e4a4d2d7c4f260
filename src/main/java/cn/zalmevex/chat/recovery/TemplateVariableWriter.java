/*
 * Writer that captures FreeMarker template output: every write is appended to a StringBuffer
 * instead of going to the target writer. On close, the captured text is published as a string
 * variable called name. The variable goes into the global scope, the local scope, the default
 * scope, or the given namespace, checked in that order.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.utility.CaptureOutput;
import freemarker.template.TemplateModel;
import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

import java.io.IOException;
import java.io.Writer;

public class TemplateVariableWriter extends Writer {

    public final CaptureOutput owner;
    public final StringBuffer buffer;
    public final Writer target;
    public final boolean global;
    public final Environment environment;
    public final String name;
    public final boolean local;
    public final TemplateModel namespace;


    public TemplateVariableWriter(CaptureOutput owner, StringBuffer buffer, Writer target, boolean global, Environment environment, String name, boolean local, TemplateModel namespace) {
        this.owner = owner;
        this.buffer = buffer;
        this.target = target;
        this.global = global;
        this.environment = environment;
        this.name = name;
        this.local = local;
        this.namespace = namespace;

    }

    @Override
    public void write(char[] chars, int offset, int length) {
        // Only appends to the buffer; nothing written here reaches target.
        this.buffer.append(chars, offset, length);
    }

    @Override
    public void flush() throws IOException {
        // Flushing reaches only the target writer; the buffered text stays in the buffer until
        // close.
        this.target.flush();
    }

    @Override
    public void close() throws IOException {
        // Stores the captured output as a variable in the chosen scope
        SimpleScalar result = new SimpleScalar(this.buffer.toString());

        // global wins over local: with both flags true, only the global variable is set. Each
        // close call sets the variable again from the whole buffer, because the buffer is not
        // cleared.
        try {
            if (this.global) {
                this.environment.setGlobalVariable(this.name, result);
            } else if (this.local) {
                this.environment.setLocalVariable(this.name, result);
            } else if (this.namespace == null) {
                // With no namespace the variable goes through setVariable; otherwise namespace must be
                // an Environment.Namespace, or the cast throws.
                this.environment.setVariable(this.name, result);
            } else {
                ((Environment.Namespace) this.namespace).put(this.name, result);
            }

        } catch (IllegalStateException e) {
            // A scope failure is rethrown as IOException, the checked type that Writer.close is
            // declared to throw.
            throw new IOException("Could not set variable " + this.name + ": " + e.getMessage());
        }
    }
}
