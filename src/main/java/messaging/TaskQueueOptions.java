package messaging;

/** Options for a task queue; queues run their tasks one at a time. */
public class TaskQueueOptions {
}
