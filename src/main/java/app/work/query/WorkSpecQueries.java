/*
 * Runs one of many unrelated tasks, chosen by an integer selector fixed when the object is built.
 * invoke switches on that selector, casts its single argument to the type the branch expects, and
 * returns a value: unit, null, a list, a string, a boxed number or a new object. Several branches
 * query or update the workspec, SystemIdInfo and WorkProgress tables over a connection, and four
 * of them decode full workspec rows. Other branches compute cursor-relative ranges from a packed
 * selection, register JSON entry names on a builder, format map entries, or run small callbacks.
 * Database branches close their statement in a finally block, and any throwable leaves invoke
 * unchanged through sneakyThrow.
 */
package app.work.query;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import k2.k1_2;

import n1.n1_2;

import n2.l1_2;
import n2.m1_2;

import x2.b1_2;

import z1.g1_2;

/**
 * Each instance runs the same branch of invoke for its whole life. The only stored value is the
 * selector, so a call's outcome depends on that selector and on the argument passed in.
 */
public final class WorkSpecQueries implements wd.l_2 {
    /**
     * Read only by the switch in invoke. Values 0 through 26 each have their own case. Any other
     * value, negative ones included, falls to the default branch, which resets
     * schedule_requested_at on unfinished rows.
     */
    public final int $r8$classId;

    /**
     * The selector is stored without a range check. An unknown value is not reported here; it runs
     * the default update the first time invoke is called.
     */
    public WorkSpecQueries(int i10) {
        this.$r8$classId = i10;
    }

    // Enqueued work specs, at most 200, oldest enqueue time first.
    private final Object getEnqueuedWorkSpecs(x7.a_2 connection) throws Exception {
        // The row cap is a bound parameter rather than literal SQL. The state=0 filter and the
        // ordering by last_enqueue_time decide which rows fill the cap. With 250 matching rows,
        // the 50 with the latest enqueue times are left out of the result.
        x7.c_2 statement = connection.j0("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
        ArrayList arrayList;
        try {
            // 200 is supplied for position 1, the query's only placeholder. Changing the cap means
            // changing this value, not the SQL text.
            statement.h(1, 200L);
            // These index variables are set once, before any row is read, and reused for every
            // row. getTriggeredWorkSpecs and cases 21 and 22 of invoke repeat the same 33 column
            // names and decoding steps. A column added to one of the four readers must be added to
            // all four.
            int idColumn = l1_2.I(statement, "id");
            int stateColumn = l1_2.I(statement, "state");
            int workerClassNameColumn = l1_2.I(statement, "worker_class_name");
            int inputMergerClassNameColumn = l1_2.I(statement, "input_merger_class_name");
            int inputColumn = l1_2.I(statement, "input");
            int outputColumn = l1_2.I(statement, "output");
            int initialDelayColumn = l1_2.I(statement, "initial_delay");
            int intervalDurationColumn = l1_2.I(statement, "interval_duration");
            int flexDurationColumn = l1_2.I(statement, "flex_duration");
            int runAttemptCountColumn = l1_2.I(statement, "run_attempt_count");
            int backoffPolicyColumn = l1_2.I(statement, "backoff_policy");
            int backoffDelayDurationColumn = l1_2.I(statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = l1_2.I(statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = l1_2.I(statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = l1_2.I(statement, "schedule_requested_at");
            int runInForegroundColumn = l1_2.I(statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = l1_2.I(statement, "out_of_quota_policy");
            int periodCountColumn = l1_2.I(statement, "period_count");
            int generationColumn = l1_2.I(statement, "generation");
            int nextScheduleTimeOverrideColumn = l1_2.I(statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = l1_2.I(statement, "next_schedule_time_override_generation");
            int stopReasonColumn = l1_2.I(statement, "stop_reason");
            int traceTagColumn = l1_2.I(statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = l1_2.I(statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = l1_2.I(statement, "required_network_type");
            int requiredNetworkRequestColumn = l1_2.I(statement, "required_network_request");
            int requiresChargingColumn = l1_2.I(statement, "requires_charging");
            int requiresDeviceIdleColumn = l1_2.I(statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = l1_2.I(statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = l1_2.I(statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = l1_2.I(statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = l1_2.I(statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = l1_2.I(statement, "content_uri_triggers");
            // The list is created inside the try. If reading any row throws, the return is skipped
            // but the close in finally still runs.
            arrayList = new ArrayList();
            // One object is appended per row in loop order, so the list keeps the query's
            // last_enqueue_time ordering.
            while (statement.b0()) {
                String id = statement.s(idColumn);
                // Integer-coded columns are read as long and narrowed to int before conversion. A
                // stored value outside int range would wrap in this cast.
                r8.g0_2 state = w4.i_2.g((int) statement.getLong(stateColumn));
                String workerClassName = statement.s(workerClassNameColumn);
                String inputMergerClassName = statement.s(inputMergerClassNameColumn);
                byte[] inputBlob = statement.getBlob(inputColumn);
                r8.h_2 dataInstance = r8.h_2.b;
                r8.h_2 input = m1_2.e(inputBlob);
                r8.h_2 output = m1_2.e(statement.getBlob(outputColumn));
                long initialDelay = statement.getLong(initialDelayColumn);
                long intervalDuration = statement.getLong(intervalDurationColumn);
                long flexDuration = statement.getLong(flexDurationColumn);
                // The attempt count is narrowed the same way as the other int fields. For example,
                // a stored 3 becomes 3, while a value above Integer.MAX_VALUE would wrap to a
                // negative number.
                int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                r8.a_2 backoffPolicy = w4.i_2.d((int) statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                // Flag columns hold integers, and any nonzero value reads as true. A stored 2
                // gives true just as 1 does; only 0 gives false.
                boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                r8.e0_2 outOfQuotaPolicy = w4.i_2.f((int) statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) statement.getLong(periodCountColumn);
                int generation = (int) statement.getLong(generationColumn);
                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) statement.getLong(stopReasonColumn);
                // Checking for SQL NULL first keeps a missing trace tag as Java null instead of
                // passing the NULL column to the string read.
                String traceTag = statement.isNull(traceTagColumn) ? null : statement.s(traceTagColumn);
                // The flag has three outcomes: NULL gives null, 0 gives false, and any other
                // integer gives true. The boxed Integer step keeps "no value" distinct from false,
                // which a plain boolean could not do.
                Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                r8.x requiredNetworkType = w4.i_2.e((int) statement.getLong(requiredNetworkTypeColumn));
                a9.i_2 requiredNetworkRequest = w4.i_2.l(statement.getBlob(requiredNetworkRequestColumn));
                boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                LinkedHashSet contentUriTriggers = w4.i_2.a(statement.getBlob(contentUriTriggersColumn));
                // The nine constraint columns are folded into one object in constructor argument
                // order. The order is network request, network type, the four requirement flags,
                // the two trigger delays, then the URI trigger set.
                r8.e_2 constraints = new r8.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                // This call takes 25 positional arguments, with the constraints object tenth.
                // Neighbouring long arguments such as initialDelay, intervalDuration and
                // flexDuration share a type, so swapping any two of them would still compile while
                // storing values in the wrong fields.
                arrayList.add(new z8.q_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
            }
        } finally {
            // Runs on both success and failure, so the statement is released even when decoding a
            // row throws.
            statement.close();
        }
        // An empty result gives an empty list, never null.
        return arrayList;
    }

    // Enqueued, not yet scheduled work specs that have content URI triggers.
    private final Object getTriggeredWorkSpecs(x7.a_2 connection) throws Exception {
        // schedule_requested_at=-1 picks rows not yet marked as scheduled.
        // LENGTH(content_uri_triggers)<>0 drops empty trigger blobs and also NULL ones, because a
        // comparison with NULL never matches in SQL. There is no LIMIT, so every match is
        // returned, oldest enqueue time first.
        x7.c_2 statement = connection.j0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
        ArrayList arrayList;
        try {
            // Decoding is the same as in getEnqueuedWorkSpecs. No value is supplied before these
            // lookups because this query has no placeholder.
            int idColumn = l1_2.I(statement, "id");
            int stateColumn = l1_2.I(statement, "state");
            int workerClassNameColumn = l1_2.I(statement, "worker_class_name");
            int inputMergerClassNameColumn = l1_2.I(statement, "input_merger_class_name");
            int inputColumn = l1_2.I(statement, "input");
            int outputColumn = l1_2.I(statement, "output");
            int initialDelayColumn = l1_2.I(statement, "initial_delay");
            int intervalDurationColumn = l1_2.I(statement, "interval_duration");
            int flexDurationColumn = l1_2.I(statement, "flex_duration");
            int runAttemptCountColumn = l1_2.I(statement, "run_attempt_count");
            int backoffPolicyColumn = l1_2.I(statement, "backoff_policy");
            int backoffDelayDurationColumn = l1_2.I(statement, "backoff_delay_duration");
            int lastEnqueueTimeColumn = l1_2.I(statement, "last_enqueue_time");
            int minimumRetentionDurationColumn = l1_2.I(statement, "minimum_retention_duration");
            int scheduleRequestedAtColumn = l1_2.I(statement, "schedule_requested_at");
            int runInForegroundColumn = l1_2.I(statement, "run_in_foreground");
            int outOfQuotaPolicyColumn = l1_2.I(statement, "out_of_quota_policy");
            int periodCountColumn = l1_2.I(statement, "period_count");
            int generationColumn = l1_2.I(statement, "generation");
            int nextScheduleTimeOverrideColumn = l1_2.I(statement, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = l1_2.I(statement, "next_schedule_time_override_generation");
            int stopReasonColumn = l1_2.I(statement, "stop_reason");
            int traceTagColumn = l1_2.I(statement, "trace_tag");
            int backoffOnSystemInterruptionsColumn = l1_2.I(statement, "backoff_on_system_interruptions");
            int requiredNetworkTypeColumn = l1_2.I(statement, "required_network_type");
            int requiredNetworkRequestColumn = l1_2.I(statement, "required_network_request");
            int requiresChargingColumn = l1_2.I(statement, "requires_charging");
            int requiresDeviceIdleColumn = l1_2.I(statement, "requires_device_idle");
            int requiresBatteryNotLowColumn = l1_2.I(statement, "requires_battery_not_low");
            int requiresStorageNotLowColumn = l1_2.I(statement, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = l1_2.I(statement, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = l1_2.I(statement, "trigger_max_content_delay");
            int contentUriTriggersColumn = l1_2.I(statement, "content_uri_triggers");
            arrayList = new ArrayList();
            // Each row yields one object, appended in last_enqueue_time order.
            while (statement.b0()) {
                String id = statement.s(idColumn);
                r8.g0_2 state = w4.i_2.g((int) statement.getLong(stateColumn));
                String workerClassName = statement.s(workerClassNameColumn);
                String inputMergerClassName = statement.s(inputMergerClassNameColumn);
                byte[] inputBlob = statement.getBlob(inputColumn);
                r8.h_2 dataInstance = r8.h_2.b;
                r8.h_2 input = m1_2.e(inputBlob);
                r8.h_2 output = m1_2.e(statement.getBlob(outputColumn));
                long initialDelay = statement.getLong(initialDelayColumn);
                long intervalDuration = statement.getLong(intervalDurationColumn);
                long flexDuration = statement.getLong(flexDurationColumn);
                int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                r8.a_2 backoffPolicy = w4.i_2.d((int) statement.getLong(backoffPolicyColumn));
                long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                r8.e0_2 outOfQuotaPolicy = w4.i_2.f((int) statement.getLong(outOfQuotaPolicyColumn));
                int periodCount = (int) statement.getLong(periodCountColumn);
                int generation = (int) statement.getLong(generationColumn);
                long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                int stopReason = (int) statement.getLong(stopReasonColumn);
                String traceTag = statement.isNull(traceTagColumn) ? null : statement.s(traceTagColumn);
                Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                r8.x requiredNetworkType = w4.i_2.e((int) statement.getLong(requiredNetworkTypeColumn));
                a9.i_2 requiredNetworkRequest = w4.i_2.l(statement.getBlob(requiredNetworkRequestColumn));
                boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                LinkedHashSet contentUriTriggers = w4.i_2.a(statement.getBlob(contentUriTriggersColumn));
                r8.e_2 constraints = new r8.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                arrayList.add(new z8.q_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
            }
        } finally {
            statement.close();
        }
        // An empty list means no enqueued, unscheduled row carries content URI triggers.
        return arrayList;
    }

    /**
     * invoke dispatches on the selector. The argument's expected type differs per case, so a
     * mismatched argument fails with ClassCastException at the cast inside that case rather than
     * at the call site.
     */
    @Override
    public final Object invoke(Object obj) {
        // Wrapping the whole switch sends every exception from any case, including those from the
        // finally blocks that close statements, through one rethrow path.
        try {
            // Returned by the cases whose work is a side effect and that have no value of their
            // own.
            hd.x unit = hd.x.a;
            // Shared by cases 10 to 15. It stays null when no offset is found, and those cases
            // then return null instead of a range.
            a5.e_2 range = null;
            switch (this.$r8$classId) {
                case 0: {
                    // Unboxing a null Integer throws NullPointerException here, before any object
                    // is built.
                    int index = (Integer) obj;
                    return new g5.r_2(index);
                }
                case 1: {
                    w8.d_2 item = (w8.d_2) obj;
                    // For an anonymous class getSimpleName gives an empty string, and for a nested
                    // class it gives only the innermost name. The result can therefore be the same
                    // for different types.
                    return item.getClass().getSimpleName();
                }
                case 2: {
                    te.a_2 builder = (te.a_2) obj;
                    // Five entries are added in a fixed order, each under its own name and each
                    // built from a distinct r2.n argument, 24 through 28. The builder is changed
                    // in place and unit is returned.
                    te.a_2.a(builder, "JsonPrimitive", new we.n(new r2.n(24)));
                    te.a_2.a(builder, "JsonNull", new we.n(new r2.n(25)));
                    te.a_2.a(builder, "JsonLiteral", new we.n(new r2.n(26)));
                    te.a_2.a(builder, "JsonObject", new we.n(new r2.n(27)));
                    te.a_2.a(builder, "JsonArray", new we.n(new r2.n(28)));
                    return unit;
                }
                case 3: {
                    Map.Entry entry = (Map.Entry) obj;
                    // Calling getClass throws NullPointerException for a null entry, so a null is
                    // rejected before any string is built.
                    entry.getClass();
                    String key = (String) entry.getKey();
                    we.k_2 value = (we.k_2) entry.getValue();
                    StringBuilder builder = new StringBuilder();
                    // The key goes through xe.n.a into the builder before the colon, while the
                    // value is appended using its own toString. For a value whose toString gives
                    // 1, the result is whatever xe.n.a wrote for the key followed by ":1".
                    xe.n.a(builder, key);
                    return builder.append(':').append(value).toString();
                }
                case 4: {
                    s4.a0_2 receiver = (s4.a0_2) obj;
                    ce.h_2[] delegatedProperties = s4.y_2.a;
                    // Calls a on the receiver with s4.v_2.e and unit, then returns unit. Case 18
                    // has the same shape with s4.v_2.A.
                    receiver.a(s4.v_2.e, unit);
                    return unit;
                }
                case 5: {
                    // The action comes from field a of the argument. A null action runs nothing,
                    // and unit is still returned.
                    a5.n action = ((b1_2) obj).a;
                    if (action != null) {
                        action.invoke();
                    }
                    return unit;
                }
                case 6: {
                    l0_2 receiver = (l0_2) obj;
                    int value = z1.h_2.a;
                    return unit;
                }
                case 7: {
                    Long value = (Long) obj;
                    // Unboxing rejects a null argument with NullPointerException. Any non-null
                    // Long comes back as the same object.
                    value.longValue();
                    return value;
                }
                case 8: {
                    l0_2 receiver = (l0_2) obj;
                    // The cast checks the argument's type and nothing else happens. Case 9 behaves
                    // the same for its own type.
                    return unit;
                }
                case 9: {
                    a5.f0_2 receiver = (a5.f0_2) obj;
                    return unit;
                }
                case 10: {
                    // Distance from the cursor back to the preceding boundary.
                    k1_2 textState = (k1_2) obj;
                    // The text and the packed selection are both read from the argument.
                    String text = textState.g.Y;
                    long selection = textState.f;
                    int rangeConstant = o0_2.c;
                    // The mask 4294967295 is 2^32 - 1 and keeps the low 32 bits of the packed
                    // selection as the cursor. For a selection of (5L << 32) | 9, the cursor is 9.
                    int cursor = (int) (selection & 4294967295L);
                    int previousOffset = -1;
                    // At cursor 0 nothing lies before it, so previousOffset stays -1 and the case
                    // returns null.
                    if (cursor > 0) {
                        s6.i_2 iterator = z1.r_2.w();
                        if (iterator == null) {
                            if (cursor > 0) {
                                // With no s6.i_2 object, the fallback steps back one code point,
                                // so a surrogate pair counts as a single step.
                                previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                            }
                        } else {
                            // The object is given cursor - 1 and the text. A negative answer falls
                            // back to stepping back one code point, as in the branch above.
                            previousOffset = iterator.b(cursor - 1, text);
                            if (previousOffset < 0 && cursor > 0) {
                                previousOffset = Character.offsetByCodePoints(text, cursor, -1);
                            }
                        }
                    }
                    if (previousOffset != -1) {
                        // The cursor is re-read from the argument here. Example: the text "a" plus
                        // one emoji stored as a surrogate pair, with the cursor at 3. The fallback
                        // gives 1, so the range is (3 - 1, 0) = (2, 0): the first value counts
                        // chars behind the cursor and the second is 0.
                        range = new a5.e_2(((int) (textState.f & 4294967295L)) - previousOffset, 0);
                    }
                    return range;
                }
                case 11: {
                    // Distance from the cursor forward to the following boundary.
                    k1_2 textState = (k1_2) obj;
                    String text = textState.g.Y;
                    long selection = textState.f;
                    int rangeConstant = o0_2.c;
                    // The cursor is extracted with the same low-32-bit mask as case 10. A result
                    // of -1 from z1.r_2.s is treated as no boundary.
                    int nextOffset = z1.r_2.s((int) (selection & 4294967295L), text);
                    if (nextOffset != -1) {
                        // Example: cursor 4 and nextOffset 7 give (0, 3). The distance ahead goes
                        // in the second value, mirroring case 10, which puts the distance behind
                        // in the first.
                        range = new a5.e_2(0, nextOffset - ((int) (textState.f & 4294967295L)));
                    }
                    return range;
                }
                case 12: {
                    k1_2 textState = (k1_2) obj;
                    // Cases 12 and 14 put cursor minus target in the first value; cases 13 and 15
                    // put target minus cursor in the second. A null from the argument's call
                    // leaves range null. Here, cursor 10 and target 6 give (4, 0).
                    Number offset = textState.e();
                    if (offset != null) {
                        int target = offset.intValue();
                        long selection = textState.f;
                        int rangeConstant = o0_2.c;
                        // The difference is taken as is, so a target of 12 with cursor 10 gives
                        // (-2, 0).
                        range = new a5.e_2(((int) (selection & 4294967295L)) - target, 0);
                    }
                    return range;
                }
                case 13: {
                    k1_2 textState = (k1_2) obj;
                    // Example: cursor 10 and target 15 give (0, 5). The difference is taken as is,
                    // so a target of 8 gives (0, -2).
                    Number offset = textState.d();
                    if (offset != null) {
                        int target = offset.intValue();
                        long selection = textState.f;
                        int rangeConstant = o0_2.c;
                        range = new a5.e_2(0, target - ((int) (selection & 4294967295L)));
                    }
                    return range;
                }
                case 14: {
                    k1_2 textState = (k1_2) obj;
                    // Same arithmetic as case 12, with the target taken from c(). Cursor 7 and
                    // target 0 give (7, 0).
                    Number offset = textState.c();
                    if (offset != null) {
                        int target = offset.intValue();
                        long selection = textState.f;
                        int rangeConstant = o0_2.c;
                        range = new a5.e_2(((int) (selection & 4294967295L)) - target, 0);
                    }
                    return range;
                }
                case 15: {
                    k1_2 textState = (k1_2) obj;
                    // Same arithmetic as case 13, with the target taken from b(). Cursor 2 and
                    // target 9 give (0, 7).
                    Number offset = textState.b();
                    if (offset != null) {
                        int target = offset.intValue();
                        long selection = textState.f;
                        int rangeConstant = o0_2.c;
                        range = new a5.e_2(0, target - ((int) (selection & 4294967295L)));
                    }
                    return range;
                }
                case 16: {
                    List list = (List) obj;
                    Object instance = g1_2.g;
                    // Element 1 must be a Boolean and element 0 a Float. A list with fewer than
                    // two elements throws IndexOutOfBoundsException. [12.5f, true] gives Vertical
                    // and 12.5; [3f, false] gives Horizontal and 3.
                    n1_2 orientation = ((Boolean) list.get(1)).booleanValue() ? n1_2.Vertical : n1_2.Horizontal;
                    float size = (Float) list.get(0);
                    return new g1_2(orientation, size);
                }
                case 17: {
                    e_2 item = (e_2) obj;
                    Object content = item.a;
                    // Only content of type n can get the extra element. Any other content, or null
                    // (for which instanceof is false), returns a one-element list holding the
                    // item.
                    if (content instanceof n) {
                        m0_2 styles = ((n) content).a();
                        // The second element is added only when a() returns non-null with at least
                        // one of the fields a, b, c or d set. With all four null, the item stands
                        // alone.
                        if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                            m0_2 currentStyles = ((n) item.a).a();
                            g0_2 style;
                            // Field a of the re-read styles supplies the added element's style.
                            // When it is null, a g0_2 built from zeros, nulls and the final 65535
                            // argument is used instead.
                            if (currentStyles == null || (style = currentStyles.a) == null) {
                                style = new g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                            }
                            // The new element copies b and c from the original item and follows
                            // it, so the original always comes first in the two-element list.
                            return kf.d_2.d(new e_2[]{item, new e_2(style, item.b, item.c)});
                        }
                    }
                    return kf.d_2.d(new e_2[]{item});
                }
                case 18:
                    ((s4.a0_2) obj).a(s4.v_2.A, unit);
                    return unit;
                case 19: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // DISTINCT keeps each work_spec_id once. With no ORDER BY, the list order is
                    // whatever the database returns.
                    x7.c_2 statement = connection.j0("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList arrayList;
                    try {
                        arrayList = new ArrayList();
                        while (statement.b0()) {
                            // Only position 0 is read, because the query selects a single column.
                            arrayList.add(statement.s(0));
                        }
                    } finally {
                        statement.close();
                    }
                    // With no rows in SystemIdInfo, the result is an empty list.
                    return arrayList;
                }
                case 20: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // There is no WHERE clause, so every WorkProgress row is removed once the
                    // statement runs. The return value is unit, not a row count.
                    x7.c_2 statement = connection.j0("DELETE FROM WorkProgress");
                    try {
                        statement.b0();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 21: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // Picks enqueued rows whose schedule_requested_at is not -1, the opposite of
                    // the -1 test in getTriggeredWorkSpecs. There is no trigger filter, no ORDER
                    // BY and no LIMIT.
                    x7.c_2 statement = connection.j0("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
                    ArrayList arrayList;
                    try {
                        int idColumn = l1_2.I(statement, "id");
                        int stateColumn = l1_2.I(statement, "state");
                        int workerClassNameColumn = l1_2.I(statement, "worker_class_name");
                        int inputMergerClassNameColumn = l1_2.I(statement, "input_merger_class_name");
                        int inputColumn = l1_2.I(statement, "input");
                        int outputColumn = l1_2.I(statement, "output");
                        int initialDelayColumn = l1_2.I(statement, "initial_delay");
                        int intervalDurationColumn = l1_2.I(statement, "interval_duration");
                        int flexDurationColumn = l1_2.I(statement, "flex_duration");
                        int runAttemptCountColumn = l1_2.I(statement, "run_attempt_count");
                        int backoffPolicyColumn = l1_2.I(statement, "backoff_policy");
                        int backoffDelayDurationColumn = l1_2.I(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = l1_2.I(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = l1_2.I(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = l1_2.I(statement, "schedule_requested_at");
                        int runInForegroundColumn = l1_2.I(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = l1_2.I(statement, "out_of_quota_policy");
                        int periodCountColumn = l1_2.I(statement, "period_count");
                        int generationColumn = l1_2.I(statement, "generation");
                        int nextScheduleTimeOverrideColumn = l1_2.I(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = l1_2.I(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = l1_2.I(statement, "stop_reason");
                        int traceTagColumn = l1_2.I(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = l1_2.I(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = l1_2.I(statement, "required_network_type");
                        int requiredNetworkRequestColumn = l1_2.I(statement, "required_network_request");
                        int requiresChargingColumn = l1_2.I(statement, "requires_charging");
                        int requiresDeviceIdleColumn = l1_2.I(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = l1_2.I(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = l1_2.I(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = l1_2.I(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = l1_2.I(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = l1_2.I(statement, "content_uri_triggers");
                        // Rows are decoded exactly as in the other three work-spec readers.
                        arrayList = new ArrayList();
                        while (statement.b0()) {
                            String id = statement.s(idColumn);
                            r8.g0_2 state = w4.i_2.g((int) statement.getLong(stateColumn));
                            String workerClassName = statement.s(workerClassNameColumn);
                            String inputMergerClassName = statement.s(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            r8.h_2 dataInstance = r8.h_2.b;
                            r8.h_2 input = m1_2.e(inputBlob);
                            r8.h_2 output = m1_2.e(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            r8.a_2 backoffPolicy = w4.i_2.d((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                            r8.e0_2 outOfQuotaPolicy = w4.i_2.f((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.s(traceTagColumn);
                            Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                            Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                            r8.x requiredNetworkType = w4.i_2.e((int) statement.getLong(requiredNetworkTypeColumn));
                            a9.i_2 requiredNetworkRequest = w4.i_2.l(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = w4.i_2.a(statement.getBlob(contentUriTriggersColumn));
                            r8.e_2 constraints = new r8.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList.add(new z8.q_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        statement.close();
                    }
                    // With no rows in the database order, an empty list is returned; the order of
                    // a non-empty list is not fixed.
                    return arrayList;
                }
                case 22: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // Selects every row with state=1, with no ordering or cap, decoded like the
                    // other readers.
                    x7.c_2 statement = connection.j0("SELECT * FROM workspec WHERE state=1");
                    ArrayList arrayList;
                    try {
                        int idColumn = l1_2.I(statement, "id");
                        int stateColumn = l1_2.I(statement, "state");
                        int workerClassNameColumn = l1_2.I(statement, "worker_class_name");
                        int inputMergerClassNameColumn = l1_2.I(statement, "input_merger_class_name");
                        int inputColumn = l1_2.I(statement, "input");
                        int outputColumn = l1_2.I(statement, "output");
                        int initialDelayColumn = l1_2.I(statement, "initial_delay");
                        int intervalDurationColumn = l1_2.I(statement, "interval_duration");
                        int flexDurationColumn = l1_2.I(statement, "flex_duration");
                        int runAttemptCountColumn = l1_2.I(statement, "run_attempt_count");
                        int backoffPolicyColumn = l1_2.I(statement, "backoff_policy");
                        int backoffDelayDurationColumn = l1_2.I(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = l1_2.I(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = l1_2.I(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = l1_2.I(statement, "schedule_requested_at");
                        int runInForegroundColumn = l1_2.I(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = l1_2.I(statement, "out_of_quota_policy");
                        int periodCountColumn = l1_2.I(statement, "period_count");
                        int generationColumn = l1_2.I(statement, "generation");
                        int nextScheduleTimeOverrideColumn = l1_2.I(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = l1_2.I(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = l1_2.I(statement, "stop_reason");
                        int traceTagColumn = l1_2.I(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = l1_2.I(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = l1_2.I(statement, "required_network_type");
                        int requiredNetworkRequestColumn = l1_2.I(statement, "required_network_request");
                        int requiresChargingColumn = l1_2.I(statement, "requires_charging");
                        int requiresDeviceIdleColumn = l1_2.I(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = l1_2.I(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = l1_2.I(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = l1_2.I(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = l1_2.I(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = l1_2.I(statement, "content_uri_triggers");
                        arrayList = new ArrayList();
                        while (statement.b0()) {
                            String id = statement.s(idColumn);
                            r8.g0_2 state = w4.i_2.g((int) statement.getLong(stateColumn));
                            String workerClassName = statement.s(workerClassNameColumn);
                            String inputMergerClassName = statement.s(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            r8.h_2 dataInstance = r8.h_2.b;
                            r8.h_2 input = m1_2.e(inputBlob);
                            r8.h_2 output = m1_2.e(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            r8.a_2 backoffPolicy = w4.i_2.d((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            boolean runInForeground = ((int) statement.getLong(runInForegroundColumn)) != 0;
                            r8.e0_2 outOfQuotaPolicy = w4.i_2.f((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            String traceTag = statement.isNull(traceTagColumn) ? null : statement.s(traceTagColumn);
                            Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsColumn));
                            Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                            r8.x requiredNetworkType = w4.i_2.e((int) statement.getLong(requiredNetworkTypeColumn));
                            a9.i_2 requiredNetworkRequest = w4.i_2.l(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = ((int) statement.getLong(requiresChargingColumn)) != 0;
                            boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleColumn)) != 0;
                            boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowColumn)) != 0;
                            boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowColumn)) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = w4.i_2.a(statement.getBlob(contentUriTriggersColumn));
                            r8.e_2 constraints = new r8.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            arrayList.add(new z8.q_2(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        statement.close();
                    }
                    // The list is returned after the statement has been closed in finally.
                    return arrayList;
                }
                case 23:
                    // Selector 23 returns the content-trigger query result; its filter and
                    // ordering are set in getTriggeredWorkSpecs.
                    return getTriggeredWorkSpecs((x7.a_2) obj);
                case 24: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // Rows in states 2, 3 and 5 are left out, and rows whose trigger blob is empty
                    // or NULL are not counted either.
                    x7.c_2 statement = connection.j0("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
                    int count;
                    try {
                        // If the query yields no row, the count is 0. The long from COUNT(*) is
                        // narrowed to int.
                        count = statement.b0() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    // The count is returned boxed as an Integer, not as a Long.
                    return Integer.valueOf(count);
                }
                case 25: {
                    x7.a_2 connection = (x7.a_2) obj;
                    boolean hasUnfinishedWork = true;
                    // COUNT(*) > 0 yields a single row holding 1 or 0. LIMIT 1 does not change an
                    // aggregate result.
                    x7.c_2 statement = connection.j0("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                    try {
                        // No row, or a stored 0, both mean false. The flag is true only when at
                        // least one row outside states 2, 3 and 5 exists.
                        if (!statement.b0() || ((int) statement.getLong(0)) == 0) {
                            hasUnfinishedWork = false;
                        }
                    } finally {
                        statement.close();
                    }
                    // The Boolean is built after the close, so a failure while closing throws
                    // instead of returning.
                    return Boolean.valueOf(hasUnfinishedWork);
                }
                case 26:
                    // Selector 26 returns the capped, ordered list of enqueued rows.
                    return getEnqueuedWorkSpecs((x7.a_2) obj);
                default: {
                    x7.a_2 connection = (x7.a_2) obj;
                    // Every row outside states 2, 3 and 5 gets schedule_requested_at set back to
                    // -1. Enqueued rows with triggers then match the filter in
                    // getTriggeredWorkSpecs again.
                    x7.c_2 statement = connection.j0("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)");
                    int changes;
                    try {
                        statement.b0();
                        // n2.k1_2.i is called on the same connection after the update has run and
                        // before the statement is closed. Its value is returned boxed.
                        changes = n2.k1_2.i(connection);
                    } finally {
                        statement.close();
                    }
                    return Integer.valueOf(changes);
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, Errors included, is rethrown as the same object. Callers see the
            // original type and stack trace rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from closing statements without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original object is thrown.
        // Because the method never returns normally, callers can write throw in front of the call
        // to satisfy the compiler.
        throw (T) thrown;
    }
}
