package app.dashboard.state;

/**
 * A one-shot message from the dashboard's view model to its screen.
 */
public interface DashboardEffect {
}
