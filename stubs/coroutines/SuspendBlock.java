package coroutines;

import continuations.ResumeHandle;

/**
 * Stand-in: Kotlin's SuspendLambda under invented names, for blocks that never suspend:
 * resumeWith runs the body at once and returns its value.
 */
public abstract class SuspendBlock extends kotlin.jvm.internal.Lambda<Object> implements ResumeHandle {
    public final ResumeHandle completion;

    public SuspendBlock(int arity, ResumeHandle completion) {
        super(arity);
        this.completion = completion;
    }

    public ResumeHandle create(Object value, ResumeHandle completion) {
        throw new UnsupportedOperationException("create");
    }

    public abstract Object resumeWith(Object result);
}
