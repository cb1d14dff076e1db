package taskutil;

import tasks.TaskResult;

public final class TaskFactory {
    public static TaskResult forResult(Object result) {
        return new TaskResult(result);
    }
}
