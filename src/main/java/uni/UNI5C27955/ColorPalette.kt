/*
 * Two color scales stored as hex strings: primary shades keyed 50 through 950, and surface shades
 * made of a base surface value plus keys 50 through 950. Each shade is a mutable property with a
 * default, so a caller can replace any of them through a named constructor argument. The class
 * extends UTSJSONObject, like the page and style classes beside it.
 */
package uni.UNI5C27955

import io.dcloud.uts.UTSJSONObject

class ColorPalette (
    var primary_50: String = "#eff6ff",
    var primary_100: String = "#dbeafe",
    var primary_200: String = "#bfdbfe",
    var primary_300: String = "#93c5fd",
    var primary_400: String = "#60a5fa",
    var primary_500: String = "#3b82f6",
    var primary_600: String = "#2563eb",
    var primary_700: String = "#1d4ed8",
    var primary_800: String = "#1e40af",
    var primary_900: String = "#1e3a8a",
    var primary_950: String = "#172554",
    var surface: String = "#ffffff",
    var surface_50: String = "#fafafa",
    var surface_100: String = "#f4f4f5",
    var surface_200: String = "#e4e4e7",
    var surface_300: String = "#d4d4d8",
    var surface_400: String = "#a1a1aa",
    var surface_500: String = "#71717a",
    var surface_600: String = "#52525b",
    var surface_700: String = "#3f3f46",
    var surface_800: String = "#27272a",
    var surface_900: String = "#18181b",
    var surface_950: String = "#09090b"
) : UTSJSONObject()
