/*
 * Defines the brand colors and two Material 3 color schemes, then wraps content in MaterialTheme
 * using the dark or light scheme. A ThemeMode picks the scheme: DARK and LIGHT force one, and
 * SYSTEM asks the device.
 */
package io.cytadex.argos

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val ArgosOrange = Color(0xFFFF6813)
val ArgosDark = Color(0xFF071017)
val ArgosPanel = Color(0xFF0D171E)
val ArgosLine = Color(0xFF26353F)
val ArgosMuted = Color(0xFF8FA1AD)

/**
 * Dark scheme built from the public brand colors; slots not set here keep the Material 3 dark
 * defaults.
 */
private val Dark = darkColorScheme(
    primary = ArgosOrange,
    onPrimary = Color.White,
    background = ArgosDark,
    onBackground = Color(0xFFF4F7F8),
    surface = ArgosPanel,
    onSurface = Color(0xFFF4F7F8),
    surfaceVariant = Color(0xFF14212A),
    onSurfaceVariant = ArgosMuted,
    error = Color(0xFFFF6B6B),
    outline = ArgosLine,
)

/**
 * Unlike the dark scheme, error is not overridden here, so it keeps the Material light default.
 */
private val Light = lightColorScheme(
    primary = Color(0xFFD84C00),
    onPrimary = Color.White,
    background = Color(0xFFF4F6F8),
    onBackground = Color(0xFF11181D),
    surface = Color.White,
    onSurface = Color(0xFF11181D),
    surfaceVariant = Color(0xFFE8EDF0),
    onSurfaceVariant = Color(0xFF53636E),
    outline = Color(0xFFC6D0D6),
)

@Composable
fun ArgosTheme(mode: ThemeMode = ThemeMode.SYSTEM, content: @Composable () -> Unit) {
    val dark = when (mode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        // Read during composition, so the chosen scheme follows the device's current dark-theme
        // setting.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) Dark else Light, content = content)
}
