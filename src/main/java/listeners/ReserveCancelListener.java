package listeners;

public interface ReserveCancelListener extends listener.ReserveCanceledListener {
}
