/*
 * Tests that AddBuilderHandler adds a builder to the project taken from the selection, keeps
 * existing builders first, and does not add it twice. The project, its description and its
 * commands are dynamic proxies backed by maps, so the handler's reads and writes go through the
 * same map that the test inspects.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

class ToolBuilderHandlerTest {
    /** The workbench's part: resources that keep what is set on them (getX/setX), and an event holding a selection. */
    @SuppressWarnings("unchecked")
    private static <T> T resource(Class<T> type, Map<String, Object> state) {
        // newCommand makes a fresh command proxy with its own map, so each command keeps its
        // builder name. setDescription stores only its first argument.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, m, args) -> {
            String name = m.getName();
            if (name.equals("newCommand")) {
                return resource(ICommand.class, new HashMap<>());
            } else if (name.startsWith("set")) {
                state.put(name.substring(3), args[0]);
                return null;
            } else if (name.startsWith("get")) {
                return state.get(name.substring(3));
            }
            // Identity hash and reference equality let proxies be compared and kept in hash
            // collections. Any other method returns null.
            return name.equals("hashCode") ? System.identityHashCode(self) : name.equals("equals") ? self == args[0] : null;
        });
    }

    /**
     * The event's context holds the element both as its default variable and as a
     * StructuredSelection under "selection".
     */
    private static ExecutionEvent select(Object element) throws Exception {
        Field started = InternalPlatform.class.getDeclaredField("initialized"); // set by the OSGi start of the workbench
        started.setAccessible(true);
        started.set(InternalPlatform.getDefault(), true);
        EvaluationContext context = new EvaluationContext(null, element);
        context.addVariable("selection", new StructuredSelection(element));
        return new ExecutionEvent(null, new HashMap<>(), null, context);
    }

    private static String[] builders(IProject project) throws Exception {
        // Builder names in build-spec order.
        return Arrays.stream(project.getDescription().getBuildSpec()).map(ICommand::getBuilderName).toArray(String[]::new);
    }

    @Test
    void addsTheBuilderToTheSelectedProjectOnce() throws Exception {
        ICommand other = resource(ICommand.class, new HashMap<>());
        other.setBuilderName("other.builder");
        IProjectDescription description = resource(IProjectDescription.class, new HashMap<>());
        description.setBuildSpec(new ICommand[] {other});
        IProject project = resource(IProject.class, new HashMap<>());
        project.setDescription(description, null);

        assertFalse(AddBuilderHandler.hasBuilder(project));
        // execute returns null, and the new builder is appended after "other.builder".
        assertNull(new AddBuilderHandler().execute(select(project)));
        assertTrue(AddBuilderHandler.hasBuilder(project));
        assertEquals(2, builders(project).length);
        assertEquals("other.builder", builders(project)[0]);

        // A second run leaves two entries, so an existing builder is not added again.
        new AddBuilderHandler().execute(select(project));
        assertEquals(2, builders(project).length);
        // A selection that is not a project yields no project.
        assertNull(AddBuilderHandler.getSelectedProject(select("not a project")));
    }
}
