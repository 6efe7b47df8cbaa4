/*
 * Runs a task with its executor stored in the thread-local e_2.a, and removes it in finally so the
 * binding never outlasts the task, even when the task throws.
 */
package b.a.a.e.a;

import java.util.concurrent.Executor;

final class s implements Runnable {
    private Executor a;
    private Runnable b_3;

    s(Executor executor, Runnable task) {
        this.a = executor;
        this.b_3 = task;
    }

    public final void run() {
        e_2.a.set(a);
        try {
            b_3.run();
        } finally {
            e_2.a.remove();
        }
    }
}
