package settings

typealias AppConfig = config.AppConfig
