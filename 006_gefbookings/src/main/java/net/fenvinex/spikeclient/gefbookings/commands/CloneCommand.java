/*
 * Declares a GEF command with no behaviour of its own.
 */
package net.fenvinex.spikeclient.gefbookings.commands;

import org.eclipse.gef.commands.Command;

public class CloneCommand extends Command {
}
