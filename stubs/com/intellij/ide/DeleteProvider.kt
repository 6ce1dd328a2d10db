// Plain stand-in for the host platform's delete provider: marks what a component hands out for the delete action.
package com.intellij.ide

interface DeleteProvider
