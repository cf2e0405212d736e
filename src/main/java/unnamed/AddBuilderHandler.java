/*
 * Adds a project builder to the project chosen in the workbench selection, unless the project
 * already has it. The execute method resolves the selected element to an IProject through the
 * adapter manager and checks the build spec with hasBuilder. It then rewrites the project
 * description so the new command comes right after a second, known builder, or at the end of the
 * list.
 */
package unnamed;

import com.allatori.iiIiIIiIii;
import com.allatori.iiIiiIiiII;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import solvazo.SolvaZoApp;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddBuilderHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) {
		IProject project = getSelectedProject(event);
		if (project != null) {
			try {
				// Skipping an existing builder keeps repeated runs from adding duplicate build
				// commands.
				if (!hasBuilder(project)) {
					IProjectDescription desc = project.getDescription();
					ICommand command = desc.newCommand();
					command.setBuilderName(iiIiiIiiII.iIiiiiiIiI(SolvaZoApp.decode("")));

					List commands = new ArrayList<ICommand>();
					commands.addAll(Arrays.asList(desc.getBuildSpec()));

					// After the loop, ind is one past the matching builder, or the list size if
					// nothing matches. For [A, B, C] with a match on B, ind is 2 and the new
					// command goes between B and C. An empty spec gives 0.
					int ind = 0;
					for (Iterator i = commands.iterator(); i.hasNext();) {
						ind++;
						ICommand command2 = (ICommand) i.next();
						if (iiIiIIiIii.iIiiiiiIiI( BuilderIds.decode("")).equals(command2.getBuilderName())) {
							break;
						}
					}
					commands.add(ind, command);

					desc.setBuildSpec((ICommand[]) commands.toArray(new ICommand[commands.size()]));
					// Nothing changes on disk until the edited description is written back here.
					// The null argument passes no progress monitor.
					project.setDescription(desc, null);
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Returns null when the selection is not structured or its first element does not adapt to a
	 * project.
	 */
	public static IProject getSelectedProject(ExecutionEvent event) {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if ((selection instanceof IStructuredSelection)) {
			Object element = ((IStructuredSelection) selection).getFirstElement();
			return (IProject) Platform.getAdapterManager().getAdapter(element, IProject.class);
		}

		return null;
	}

	public static final boolean hasBuilder(IProject project) {
		try {
			ICommand[] commands = project.getDescription().getBuildSpec();

			for (int i = 0; i < commands.length; i++) {
				ICommand command = commands[i];
				if (iiIiiIiiII.iIiiiiiIiI(SolvaZoApp.decode("")).equals(command.getBuilderName())) {
					return true;
				}
			}
		} catch (CoreException e) {
		}
		return false;
	}
}
