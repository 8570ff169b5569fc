package id.almas.memory;

/**
 * What BatteryService's binder offers: the current free-memory percent, and removal of the status
 * notification.
 */
interface Memory_Info {
    int getPercent();
    void stopNotification();
}
