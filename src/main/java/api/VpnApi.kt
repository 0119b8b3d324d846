package api

import app.session.SessionRepository

/** The Retrofit service the app builds; its calls are those of [SessionRepository]. */
interface VpnApi : SessionRepository
