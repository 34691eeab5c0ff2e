/* Interface of the cabinet area: the cabinet's rows and the reference/help pages. See core.i. */
%{
#include "cabinet.h"
#include "reference.h"
%}

%include "cabinet.h"
%include "reference.h"
