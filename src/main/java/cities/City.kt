package cities

/** The selected city as the dashboard shows it. */
typealias City = app.store.ConnectParams
